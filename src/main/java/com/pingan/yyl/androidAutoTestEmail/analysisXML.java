/*
 * Builds one HTML test report from a folder of XML result files named by the first argument. main
 * passes each .xml file to getResultFromXML, which turns the root element's attributes into a
 * JSONObject, and to getTestSuitFromXML, which lists the test cases holding an error element. It
 * then sums the counts, renders a summary row per file and a row per errored case, and writeFile
 * saves the page as report.html in that same folder.
 */
package com.pingan.yyl.androidAutoTestEmail;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.jdom2.Attribute;
import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.JDOMException;
import org.jdom2.input.SAXBuilder;
import org.json.com.JSONObject;

public class analysisXML {
	public static void main(String args[]) {
		File file[]=null;
		File rootFile=new File(args[0]);
		String resultStr="";
		ArrayList<JSONObject> results =new ArrayList<>();
		ArrayList<ArrayList<TestSuit>> testSuits=new ArrayList<>();

		int testsTotal=0;
		int errorsTotal=0;
		int failuresTotal=0;
		int skippedTotal=0;
		float timeTotal=0l;
		// Formats total minutes with two decimals and no forced leading zero: 125.5 s gives 2.0916
		// and prints 2.09, while 30 s prints .50.
		DecimalFormat decimalFormat=new DecimalFormat(".00");
		// Precondition: args[0] names an existing directory; otherwise listFiles returns null and
		// the loop below throws.
		file=rootFile.listFiles();
		for(File xmlfile:file) {
			// Matching on the suffix also keeps a report.html left by an earlier run out of the
			// input.
			if(xmlfile.getName().endsWith(".xml")) {
				// Each file is parsed twice: once for its root attributes and once for its errored
				// test cases. A file that cannot be read or parsed is left out of the report.
				JSONObject result=getResultFromXML(xmlfile);
				if(result!=null) {
					results.add(result);
					testSuits.add(getTestSuitFromXML(xmlfile));
				}
			}
		}

		//根据result内容填写内容
		String htmlHeadFail=" <tr><th colspan=\"5\">Failed tests </th></tr>"
				+ " <th colspan=\"2\" style=\"background-color:#2DEAEC;\">className</th> " 
				+ " <th colspan=\"2\" style=\"background-color:#2DEAEC;\">methodName</th> "
				+ " <th colspan=\"1\" style=\"background-color:#2DEAEC;\">time</th>"
				+ " <tr> ";
		String htmlContent="";
		String htmlContentFailed="";
		String htmlEnd="</tbody></table></body></html>";

		for(JSONObject result:results) {
			// The root attributes tests, errors and time must be present as numbers; time is in
			// seconds. failures and skipped are optional and, like errors, are not passes.
			int failures=Integer.parseInt(result.optString("failures","0"));
			int skipped=Integer.parseInt(result.optString("skipped","0"));
			failuresTotal+=failures;
			skippedTotal+=skipped;
			testsTotal+=Integer.parseInt((String) result.get("tests"));
			errorsTotal+=Integer.parseInt((String) result.get("errors"));
			timeTotal+=Float.parseFloat((String) result.get("time"));
			// Passes are derived rather than read: tests 10, errors 2, failures 1 and skipped 1
			// give 6 in the passes column.
			htmlContent+="<tr><td style=\"background-color:lightyellow;\">"
					+ result.get("device")+"</td> "
					+ "<td style=\"background-color:lightyellow;\">"
					+ result.get("tests")+"</td> "
					+ "<td style=\"background-color:lightyellow;\">"
					+ (Integer.parseInt((String) result.get("tests")) - Integer.parseInt((String) result.get("errors")) - failures - skipped)+"</td> "
					+ "<td style=\"background-color:lightyellow;\">"
					+ result.get("errors")+"</td> "
					+ "<td style=\"background-color:lightyellow;\">"
					+ result.get("time")+"s"+"</td> "
					+ "</tr> ";
		}
		// Only error-bearing cases reach this table, one row each, grouped by the file they came
		// from.
		for(ArrayList<TestSuit> arrayList:testSuits) {
			for(TestSuit resultFailed:arrayList) {
				// Shows the class name after the text 'testcases' plus one separator:
				// com.app.testcases.LoginTest gives LoginTest; without 'testcases' indexOf is -1
				// and the cut starts at index 9.
				htmlContentFailed+="<tr><td colspan=\"2\" style=\"background-color:lightyellow;text-align: left;\">"
						+ resultFailed.getClassname().substring(resultFailed.getClassname().indexOf("testcases")+10, resultFailed.getClassname().length())+"</td> "
						+ "<td colspan=\"2\" style=\"background-color:lightyellow;text-align: left;\">"
						+ (resultFailed.getName().substring(0,resultFailed.getName().length())) +"</td> "
						+ "<td colspan=\"1\" style=\"background-color:lightyellow;\">"
						+ (resultFailed.getTime() )+"s"+"</td> "
						+ "</tr>";
			}
		}

		// Built after both loops because the totals row embeds the summed counts; total time
		// switches from seconds to minutes here.
		String htmlHead="<html><head><meta charset=\"utf-8\"><style>"
				+ "\t\tbody {"
				+ "\t\t\tfont-family: 华文细黑,Calibri,sans-serif;"
				+ "\t\t\tfont-size: 16px;"
				+ "\t\t}"
				+ "\t\ttable.stats-table {"
				+ "\t\t\tcolor:black;"
				+ "\t\t\tborder-width: 1px;"
				+ "\t\t\tborder-spacing: 2px;"
				+ "\t\t\tborder-style: outset;"
				+ "\t\t\tborder-color: gray;"
				+ "\t\t\tborder-collapse: collapse;"
				+ "\t\t\tbackground-color: white;"
				+ "\t\t}"
				+ "\t\ttable.stats-table th {"
				+ "\t\t\tcolor:black;"
				+ "\t\t\tborder-width: 1px;"
				+ "\t\t\tpadding: 5px;"
				+ "\t\t\tborder-style: inset;"
				+ "\t\t\tborder-color: gray;"
				+ "\t\t\tbackground-color: #66CCEE;"
				+ "\t\t\t-moz-border-radius: ;"
				+ "\t\t}"
				+ "\t\ttable.stats-table td {"
				+ "\t\t  color:black;"
				+ "\t\t  text-align: center;"
				+ "\t\t\tborder-width: 1px;"
				+ "\t\t\tpadding: 5px;"
				+ "\t\t\tborder-style: inset;"
				+ "\t\t\tborder-color: gray;"
				+ "\t\t\tbackground-color: white;"
				+ "\t\t\t-moz-border-radius: ;"
				+ "\t\t}"
				+ "\t\t</style> </head>"
				+ "<body><table class=\"stats-table\">"
				+ " <tbody><tr>"
				+ " <th id=\"stats-header-scenarios\" colspan=\"5\">Test Report</th> "
				+ "</tr> "
				+ "<tr>  <th>className</th>  <th>tests</th> "
				+ " <th style=\"background-color:#C5D88A;\">passes</th> "
				+ " <th style=\"background-color:#D88A8A;\">errors</th> "
				+ " <th style=\"background-color:#2DEAEC;\">time</th> </tr>"
				+ "<tr> <th style=\"background-color:yellow;\">total</th>"
				+ "<th style=\"background-color:yellow;\">"+testsTotal+"</th> "
				+ "<th style=\"background-color:yellow;\">"+(testsTotal-errorsTotal-failuresTotal-skippedTotal)+"</th> "
				+ "<th style=\"background-color:yellow;\">"+errorsTotal+"</th> "
				+ "<th style=\"background-color:yellow;\">"+decimalFormat.format(timeTotal/60)+"min"+"</th> "
				+ "</tr>";

		// Assembly order gives the page layout: the head ends with the totals row, then per-file
		// rows, then the failed-tests header and its rows, then the closing tags.
		resultStr=htmlHead+htmlContent+htmlHeadFail+htmlContentFailed+htmlEnd;
		// Overwrites any previous report.html in the input folder.
		writeFile(resultStr,args[0]+"/report.html");
		System.out.println("XML Flies Analysis Success");
	}

	/**
	 * Returns the root element's attributes as string entries plus a device entry taken from the
	 * file name, or null when reading or parsing fails so that main skips the file.
	 */
	public static JSONObject getResultFromXML(File xmlFile){

		SAXBuilder builder = new SAXBuilder();
		// 禁用外部实体
		builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		JSONObject resultJson=new JSONObject();
		// TEST-testcases.Pixel3.xml gives Pixel3, the text from 'testcases' plus ten characters up
		// to the character before the first 'xml'; this runs before the try, so a name whose 'xml'
		// lies before that start throws StringIndexOutOfBoundsException instead of returning null.
		resultJson.accumulate("device", xmlFile.getName().substring(xmlFile.getName().indexOf("testcases")+10, xmlFile.getName().indexOf("xml")-1));
		try {
			Document doc = builder.build(xmlFile);
			Element element = doc.getRootElement();
			List<Attribute> list = element.getAttributes();

			//遍历List
			for(int i = 0 ; i < list.size() ; i++){
				Attribute attr = list.get(i);
				resultJson.accumulate(attr.getName(), attr.getValue());
			}
		} catch (JDOMException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		return resultJson;
	}

	/**
	 * Returns the test cases directly under the root that contain an error element; a read or
	 * parse failure is printed and yields an empty list.
	 */
	public static ArrayList<TestSuit> getTestSuitFromXML(File xmlFile) {
		SAXBuilder builder = new SAXBuilder();
		// 禁用外部实体
		builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		ArrayList <TestSuit> testSuits=new ArrayList<TestSuit>() ;
		try {
			Document doc = builder.build(xmlFile);
			Element element = doc.getRootElement();
			List<Element> testcase = element.getChildren("testcase");
			for(int j = 0 ; j < testcase.size() ; j++){
				TestSuit testsuit = new TestSuit();
				// Cases without an error child, including those with only a failure child, are not
				// listed.
				if(testcase.get(j).getChildren("error").size()>0) {
					// Attributes are taken by position, so each errored testcase must list name,
					// time and classname first and in that order; fewer than three throws
					// IndexOutOfBoundsException, which is not caught here.
					Attribute attrName = testcase.get(j).getAttributes().get(0);
					Attribute attrClassName = testcase.get(j).getAttributes().get(2);
					Attribute attrTime = testcase.get(j).getAttributes().get(1);
					testsuit.setName(attrName.getValue());
					testsuit.setClassname(attrClassName.getValue());
					testsuit.setTime(attrTime.getValue());
					testSuits.add(testsuit);
				}

			}

		} catch (JDOMException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return testSuits;
	}


	/**
	 * Writes the text as UTF-8, matching the page's meta charset, and replaces any existing file;
	 * failures are printed, not thrown.
	 */
	public static void writeFile(String result,String fileName) {
		FileOutputStream out=null;
		try {
			out = new FileOutputStream(new File(fileName));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return;
		}

		try {
			out.write(result.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			// Closed in its own try so the stream is released even when the write failed.
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
