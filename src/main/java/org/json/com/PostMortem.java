package org.json.com;

/** 
 * The PostMortem interface allows checking an object after it has been 
 * deserialized. 
 * 
 */
public interface PostMortem {
	/**
	 * The argument type is PostMortem, so only implementers of this interface can be checked.
	 */
	public abstract boolean postMortem(PostMortem object);
}
