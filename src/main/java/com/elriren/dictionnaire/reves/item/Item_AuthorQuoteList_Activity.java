package com.elriren.dictionnaire.reves.item;

public class Item_AuthorQuoteList_Activity {

	private String AuthorListId, AuthorListQuotes, AuthorListAuthorName;

	public String getAuthorListId() {
		return AuthorListId;
	}

	public void setAuthorListId(String authorListId) {
		AuthorListId = authorListId;
	}

	public String getAuthorListQuotes() {
		return AuthorListQuotes;
	}

	public void setAuthorListQuotes(String authorListQuotes) {
		AuthorListQuotes = authorListQuotes;
	}

	public String getAuthorListAuthorName() {
		return AuthorListAuthorName;
	}

	public void setAuthorListAuthorName(String authorListAuthorName) {
		AuthorListAuthorName = authorListAuthorName;
	}
}
