package com.welmevex.ww.pupil;

import android.app.Activity;

// The main screen that the lesson page goes back to.
public class MainActivity extends Activity {
}
