/*
 * Checks that the share listener prints one line per callback, in call order, by swapping
 * System.out for an in-memory stream and comparing the captured text with three
 * platform-newline-ended lines.
 */
package com.welmevex.util;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class ShareListenerTest {
	@Test
	public void printsEachShareResult() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		ShareListener listener = new ShareListener();
		listener.onCancel();
		listener.onComplete(null);
		listener.onError(null);
		System.setOut(out);
		assertEquals(String.format("aaaaa%nbbbbb%nccccc%n"), printed.toString());
	}
}
