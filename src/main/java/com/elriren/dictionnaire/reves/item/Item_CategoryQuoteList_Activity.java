package com.elriren.dictionnaire.reves.item;

public class Item_CategoryQuoteList_Activity {

	private String CategryListId, CategryListQuotes, CategryListCatName;

	public String getCategryListId() {
		return CategryListId;
	}

	public void setCategryListId(String categryListId) {
		CategryListId = categryListId;
	}

	public String getCategryListQuotes() {
		return CategryListQuotes;
	}

	public void setCategryListQuotes(String categryListQuotes) {
		CategryListQuotes = categryListQuotes;
	}

	public String getCategryListCatName() {
		return CategryListCatName;
	}

	public void setCategryListCatName(String categryListCatName) {
		CategryListCatName = categryListCatName;
	}
}
