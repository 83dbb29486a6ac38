/*
 * SAX handler that turns each Item into a map holding its QuoteDescription and Author text, under
 * keys equal to those element names, and collects the maps in a static list. startElement opens
 * capture for the two children, characters fills a shared buffer, and endElement stores the
 * trimmed text; when Item closes, it adds the map. startDocument creates the list and buffer, so
 * it must run before any element events.
 */
package com.lansato;

import java.util.ArrayList;
import java.util.HashMap;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class Perhand extends DefaultHandler {

	public static ArrayList<HashMap<String, String>> persons; 
	private HashMap<String, String> hm;
	private parseitems person;
	private StringBuffer buffer;

	private  boolean currentElement = false;
	String quot;
	String name;

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {

			if (currentElement){
				this.buffer.append(ch, start, length);
			}
			super.characters(ch, start, length);
		}

	@Override
	public void endDocument() throws SAXException {
			super.endDocument();
	
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
			
			hm=new HashMap<String, String>();
			// The map made above is used only on the Item branch; for the other tags it is
			// dropped.
			if (localName.equalsIgnoreCase("QuoteDescription")) {
				quot =buffer.toString().trim();
				buffer.setLength(0);
				currentElement = false;
				
			} else if (localName.equalsIgnoreCase("Author")) {
			
				name =buffer.toString().trim();
				
				buffer.setLength(0);
				currentElement = false;
			} else if (localName.equalsIgnoreCase("Item")) {
				hm.put("QuoteDescription",quot);
				hm.put("Author",name);		
				persons.add(hm);		
			}
				super.endElement(uri, localName, qName);		
	}

	
	@Override
	public void startDocument() throws SAXException {
		persons = new ArrayList<HashMap<String, String>>();
		buffer = new StringBuffer();
		super.startDocument();
			
	}
	
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
			
			if (localName.equalsIgnoreCase("Item")) {
				person = new parseitems();
				// Both fields are blanked at each Item start, so an Item with no Author maps
				// Author to an empty string.
				quot = name = "";
					
			} else if (localName.equalsIgnoreCase("QuoteDescription")) {
				currentElement = true;
					
			} else if (localName.equalsIgnoreCase("Author")) {
				currentElement = true;
			}

			super.startElement(
					uri, localName, qName, attributes);
		}
		
		
	public ArrayList<HashMap<String, String>> getList() {
			
			return persons;
		
	}
	
}
