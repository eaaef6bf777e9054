package com.elriren.dictionnaire.reves.favorite;

/**
 * One favourite quote. Pojo(id) alone is enough to remove one.
 */
public class Pojo {

	private String PId, Quote, Author;

	public Pojo(String id, String quote, String author) {
		PId = id;
		Quote = quote;
		Author = author;
	}

	public Pojo(String id) {
		PId = id;
	}

	public String getPId() {
		return PId;
	}

	public String getQuote() {
		return Quote;
	}

	public String getAuthor() {
		return Author;
	}
}
