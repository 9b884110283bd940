/*
 * Checks that analysisXML.main, given a directory, writes report.html with one row per device
 * result file, a totals row, and a "Failed tests" table listing only cases with an error element.
 * Each test writes JUnit-style XML into a temporary folder, runs main on it, then matches exact
 * HTML fragments built by row and total.
 */
package com.pingan.yyl.androidAutoTestEmail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class analysisXMLTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Each cell is followed by one space, so the expected text must match the report's markup
	 * character for character.
	 */
	private static String row(String... cells) {
		String row = "<tr>";
		for (String cell : cells) {
			row += "<td style=\"background-color:lightyellow;\">" + cell + "</td> ";
		}
		return row + "</tr>";
	}

	/**
	 * The first header cell is always the literal "total", followed by one cell per given value.
	 */
	private static String total(String... cells) {
		String row = "<tr> <th style=\"background-color:yellow;\">total</th>";
		for (String cell : cells) {
			row += "<th style=\"background-color:yellow;\">" + cell + "</th> ";
		}
		return row + "</tr>";
	}

	@Test
	public void reportsEachDeviceTotalsAndErroredCases() throws Exception {
		File dir = folder.getRoot();
		Files.writeString(new File(dir, "TEST-testcases-Pixel3.xml").toPath(),
				"<testsuite tests=\"3\" errors=\"1\" time=\"30.5\">"
				+ "<testcase name=\"testLogin\" time=\"1.5\" classname=\"com.app.testcases.LoginTest\"><error>boom</error></testcase>"
				+ "<testcase name=\"testLogout\" time=\"2.0\" classname=\"com.app.testcases.LogoutTest\"/>"
				+ "<testcase name=\"testPay\" time=\"3.0\" classname=\"com.app.testcases.PayTest\"><failure>bad</failure></testcase>"
				+ "</testsuite>");
		Files.writeString(new File(dir, "TEST-testcases-Mate20.xml").toPath(),
				"<testsuite tests=\"2\" errors=\"0\" time=\"60\">"
				+ "<testcase name=\"testLogin\" time=\"1.0\" classname=\"com.app.testcases.LoginTest\"/>"
				+ "</testsuite>");
		// A file without the result-file name pattern is expected to be skipped without breaking
		// the run.
		Files.writeString(new File(dir, "notes.txt").toPath(), "not a result file");

		analysisXML.main(new String[] { dir.getPath() });

		String html = Files.readString(new File(dir, "report.html").toPath());
		// The expected passed count of 2 is tests 3 minus errors 1, even though testPay holds a
		// failure element.
		assertTrue(html, html.contains(row("Pixel3", "3", "2", "1", "30.5s")));
		assertTrue(html, html.contains(row("Mate20", "2", "2", "0", "60s")));
		// Totals are 3+2=5 tests, 2+2=4 passed and 1 error; the time is 30.5s+60s=90.5s, and
		// 90.5/60 is shown as 1.51min.
		assertTrue(html, html.contains(total("5", "4", "1", "1.51min")));
		String failed = html.substring(html.indexOf("Failed tests"));
		// The limit of -1 keeps a trailing empty piece, so pieces minus one counts the
		// occurrences; only the errored testLogin row is expected.
		assertEquals(1, failed.split("<tr><td", -1).length - 1);
		assertTrue(failed, failed.contains(">LoginTest</td> <td colspan=\"2\" style=\"background-color:lightyellow;text-align: left;\">testLogin</td> "
				+ "<td colspan=\"1\" style=\"background-color:lightyellow;\">1.5s</td>"));
	}

	@Test
	public void leavesOutUnparsableFilesAndCountsFailuresAndSkippedAsNotPassed() throws Exception {
		File dir = folder.getRoot();
		Files.writeString(new File(dir, "TEST-testcases-Pixel3.xml").toPath(),
				"<testsuite tests=\"5\" errors=\"1\" failures=\"1\" skipped=\"2\" time=\"30\"></testsuite>");
		Files.writeString(new File(dir, "TEST-testcases-Broken.xml").toPath(), "<testsuite tests=\"1\"><testcase");

		analysisXML.main(new String[] { dir.getPath() });

		String html = Files.readString(new File(dir, "report.html").toPath());
		// Passed is 5 tests minus 1 error, 1 failure and 2 skipped, which gives 1.
		assertTrue(html, html.contains(row("Pixel3", "5", "1", "1", "30s")));
		// 30s/60 gives .50min, written without a leading zero.
		assertTrue(html, html.contains(total("5", "1", "1", ".50min")));
		// The truncated XML file is expected to be left out rather than to stop the report.
		assertFalse(html, html.contains("Broken"));
	}
}
