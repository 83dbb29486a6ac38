package com.lansato;

// Written from its callers: fixed lists for the author-country screen and the "Top 500 topics" spinner.

import com.calretra.R;

public class QuoteTopics {

	public static String[] getAuthorCountries() {
		return new String[] { "American", "English", "Indian", "French", "German", "Greek", "Irish", "Russian" };
	}

	public static Integer[] getAuthorCountryFlags() {
		return new Integer[] { R.drawable.flagamerican, R.drawable.flagenglish, R.drawable.flagindian,
				R.drawable.flagfrench, R.drawable.flaggerman, R.drawable.flaggreek, R.drawable.flagirish,
				R.drawable.flagrussian };
	}

	// index-aligned with R.array.arraytop500Topics without its first entry
	public static String[] getCategory1IdsFor500Topics() {
		return new String[] { "21", "22", "23", "24" };
	}
}
