/*
 * Holds one author's record as plain fields: a numeric id plus name, birth date, type, wiki link
 * and country, all kept as strings. Values are stored and returned as given, with no checks.
 */
package com.lansato;

public class Authors {
	
private int Author_ID;
private String Author_Name;
private String Author_BirthDate;
private String Author_Type;
private String Author_WikiLink;
private String Author_Country;



public void setAuthor_Country(String strCountry) { Author_Country = strCountry;	}
public String getAuthor_Country() { return Author_Country;	}

public void setAuthor_WikiLink(String strWikiLink) { Author_WikiLink = strWikiLink;	}
public String getAuthor_WikiLink() { return Author_WikiLink;	}

public int getAuthor_ID() {
	return Author_ID;
}
public String getAuthor_Name() {
	return Author_Name;
}
public String getAuthor_BirthDate() {
	return Author_BirthDate;
}
public String getAuthor_Type() { return Author_Type;	}
	
public void setAuthor_ID(int nAuthor_ID) { Author_ID = nAuthor_ID;	}
/**
 * Name, birth date and type are set through setName, setBirthDate and setType, not through setters
 * named after their getters.
 */
public void setName(String strAuthor_Name) { Author_Name = strAuthor_Name; }
public void setBirthDate(String strAuthor_BirthDate) { Author_BirthDate = strAuthor_BirthDate; }
public void setType(String strAuthor_Type) { Author_Type = strAuthor_Type; }

}
