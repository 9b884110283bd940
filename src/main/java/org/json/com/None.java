package org.json.com;

/** 
 * The None interface defines a none value. 
 * 
 */
public interface None {
	/**
	 * The none value is -1; as an interface field it is a shared constant.
	 */
	public static final int none = -1;
}
