/*
 * Static holder of app-wide settings, paging counters, message-type codes and cached category
 * lists, plus a SOAP client call. callService builds a request from the trimmed search text, a
 * user name, an optional CategoryId1 and a password that getHashValue computes from that same
 * text. It posts the request over HTTP with ksoap2 and returns the Results block as a string.
 * Network and parse failures do not throw to the caller; they show up as null or a marker string
 * in the return value.
 */
package com.lansato;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class QuoteHelper {
	
	public static float size;
	public static int style;
	public static String qt;
	public static final int NO_OF_QUOTES_PER_SESSION = 50;
	// Search Page Nums Used for Search operations
	public static int authorSearchPageNum;
	public static int topicSearchPageNum;
	public static int quoteSearchPageNum;
	public static int proverbSearchPageNum;
	public static int poemSearchPageNum;
	public static int videoQuotesSearchPageNum;
	public static int smsSearchPageNum;
	public static int authorByCountrySearchPageNum;
	public static int category2PageNum;
	public static int pictureQuotesSearchPageNum;
	// Constants
	public static final String MESSAGETYPE_TOP100QUOTES = "911";
	public static final int MESSAGETYPE_SMS = 1;
	public static final int MESSAGETYPE_PROVERBS = 2;
	public static final int MESSAGETYPE_QUOTES = 4;
	public static final int MESSAGETYPE_POEMS = 14;
	public static final int MESSAGETYPE_VIDEOS = 15;
	//Quotes category
	public static ArrayList<Category1Details> aListCategory1;
	public static Map<Integer, ArrayList<Category2Details>> mapCategory2; 
	
	// Global Server URL from where we need to get Quotes
	public static final String SERVER_URL = "http://quotes-service.example/QuoteService/Service.asmx";
	public static String strDailyNotification;
	public static void SetDailyNotification(String strNotificationPara) {
		strDailyNotification = strNotificationPara;
	}

	public static String GetDailyNotification() {
		return strDailyNotification;
	}
public static final String W2Q_INTERSTITIAL_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";


// Size of the images served by the server
public static final int SERVERIMAGES_HEIGHT = 480;
public static final int SERVERIMAGES_WIDTH = 320;

	//sends the request and cuts the <Results> out of the answer: null = no results, "ServerDown" = no answer
	public static String callService(String url, String namespace, String strMethod, String strSoapAction, String sr, String strCategoryId1) {
		String resultXML = null;
		try {
			// A null sr throws here; the outer catch absorbs it and the method returns null.
			sr = sr.trim();
			SoapObject request = new SoapObject(namespace, strMethod);
			request.addProperty("SearchRequest", sr);
			request.addProperty("UserName", "sa");
			if(strCategoryId1 != null)
				request.addProperty("CategoryId1", strCategoryId1);
			// Computed after trimming, so it matches the SearchRequest value that is sent.
			request.addProperty("Password", getHashValue(sr));

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);
			HttpTransportSE httpTransport = new HttpTransportSE(url);
			httpTransport.debug = true;
			// Transport and XML errors are swallowed here; the bodyIn check below then decides the
			// result.
			try {
				httpTransport.call(strSoapAction, envelope);
			} catch (IOException e) {
				e.toString();
			} catch (XmlPullParserException e) {
				e.toString();
			}

			// A null or non-SoapObject bodyIn, as after a failed call, yields "ServerDown".
			SoapObject result = envelope.bodyIn instanceof SoapObject ? (SoapObject)envelope.bodyIn : null;
			if(result != null) {
				String responseXML = result.toString();
				int nIndex = responseXML.indexOf("<Results>");
				int nEndIndex = responseXML.indexOf("</Results>");
				// Both tags must be present, with <Results> past position 0. substring stops
				// before the closing tag, so that tag is appended again: x<Results><r/></Results>
				// gives <Results><r/></Results>. A reply without the tags leaves null.
				if (nIndex > 0 && nEndIndex > 0)
					resultXML = responseXML.substring(nIndex, nEndIndex).concat("</Results>");
			} else {
				resultXML = "ServerDown"; //server down
			}
		} catch (Exception ex) {
			ex.toString();
		}
		return resultXML;
	}

	//simple hash of the request with a fixed salt, sent as the password
	static String getHashValue(String strParams) {
		String strVal = strParams.concat("YOUR_HASH_SALT");
		Integer hashValue = 7;
		// Indices 0 and 1 are skipped, so the first two characters never enter the hash. From
		// index 2 on, even positions compute value*17+char and odd positions value/13+char in int
		// arithmetic, which wraps on overflow. For a character c at index 2, the value becomes
		// 7*17+c = 119+c.
		for (int i = 0; i < strVal.length(); i++) {
			if (i>1) {
				if (i % 2 == 0)
					hashValue = hashValue * 17 + strVal.charAt(i);
				else
					hashValue= hashValue / 13 + strVal.charAt(i);
			}
		}
		return hashValue.toString();
	}
}
