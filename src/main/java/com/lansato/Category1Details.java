/*
 * Plain holder for one first-level category: its integer id, description text and resource path,
 * filled by Category1Parser and read back through getters.
 */
package com.lansato;

public class Category1Details {
	
	int CategoryId1;
	String Category1Desc;
	String ResourcePath;
	
	public Category1Details() {
	
	}
	
	public int getCategoryId1() { return CategoryId1; }
	public void setCategoryId1(int CategoryId) { CategoryId1 = CategoryId; }
	
	public String getCategory1Desc() { return Category1Desc; }
	public void setCategory1Desc(String CategoryDesc) { Category1Desc = CategoryDesc; }

	public String getResourcePath() { return ResourcePath; }
	public void setResourcePath(String ResPath) { ResourcePath = ResPath; }
		
}
