/*
 * Pairs a public int index with an arbitrary Object value and has no behavior of its own.
 */
package com;

public class IndexedValue 
{
	public int index;
	public Object value;
	
}
