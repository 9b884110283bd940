package com.pingan.yyl.androidAutoTestEmail;

/**
 * One test case of a result file: its name, class name and time in seconds, as the XML gives them.
 */
public class TestSuit {
	private String name;
	private String classname;
	private String time;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getClassname() {
		return classname;
	}

	public void setClassname(String classname) {
		this.classname = classname;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
