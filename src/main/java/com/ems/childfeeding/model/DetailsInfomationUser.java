/*
 * parent is a String rather than a boolean because DbAccessor stores only int and String fields.
 */
package com.ems.childfeeding.model;

/**
 * One profile: the parent (parent "true", the first row) or a child (parent "false").
 */
public class DetailsInfomationUser {
	public int id;
	public String name;
	public String birthday;
	public String gender;
	public String email;
	public String parent;
	public boolean isNewObject = true;
}
