package com.elriren.dictionnaire.reves.util;

public class Constant {

	// The id of the author or category to list. Whoever opens a list sets it first.
	public static String AUTHOR_IDD;
	public static String CATEGORYLIST_CIDD;
}
