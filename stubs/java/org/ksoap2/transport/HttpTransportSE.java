// Replacement written for this project, not the real ksoap2 library:
// only the members the app calls. A SOAP 1.1 call over HttpURLConnection.
package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class HttpTransportSE {

	public boolean debug;
	private String url;

	public HttpTransportSE(String url) {
		this.url = url;
	}

	// Sends envelope.bodyOut (written as with dotNet = true, which every caller sets)
	// and puts the first Body child of the answer into envelope.bodyIn.
	public void call(String soapAction, SoapEnvelope envelope) throws IOException, XmlPullParserException {
		SoapObject request = (SoapObject) envelope.bodyOut;
		StringBuffer xml = new StringBuffer("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		xml.append("<v:Envelope xmlns:v=\"" + SoapEnvelope.ENV + "\"><v:Header /><v:Body>");
		xml.append("<" + request.getName() + " xmlns=\"" + escape(request.getNamespace()) + "\">");
		for (int i = 0; i < request.getPropertyCount(); i++) {
			String name = request.getPropertyName(i);
			Object value = request.getProperty(i);
			xml.append("<" + name + ">" + (value == null ? "" : escape(value.toString())) + "</" + name + ">");
		}
		xml.append("</" + request.getName() + "></v:Body></v:Envelope>");

		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(20000);
		conn.setReadTimeout(20000);
		conn.setDoOutput(true);
		conn.setRequestMethod("POST");
		conn.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
		conn.setRequestProperty("SOAPAction", soapAction);
		OutputStream out = conn.getOutputStream();
		out.write(xml.toString().getBytes("UTF-8"));
		out.close();
		int status = conn.getResponseCode();
		if (status != 200 && status != 202)
			throw new IOException("HTTP request failed, HTTP status: " + status);

		InputStream in = conn.getInputStream();
		try {
			XmlPullParser p = XmlPullParserFactory.newInstance().newPullParser();
			p.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
			p.setInput(in, null);
			int type;
			do {
				type = p.next();
			} while (type != XmlPullParser.END_DOCUMENT && !(type == XmlPullParser.START_TAG && "Body".equals(p.getName())));
			p.require(XmlPullParser.START_TAG, SoapEnvelope.ENV, "Body");
			p.nextTag();
			p.require(XmlPullParser.START_TAG, null, null);
			SoapObject body = new SoapObject(p.getNamespace(), p.getName());
			read(p, body);
			envelope.bodyIn = body;
		} finally {
			in.close();
		}
	}

	// Reads up to the end tag of the current element: child elements become properties
	// of obj (a SoapObject if they have children, else their text); returns its own text.
	private static String read(XmlPullParser p, SoapObject obj) throws IOException, XmlPullParserException {
		StringBuffer text = new StringBuffer();
		while (p.next() != XmlPullParser.END_TAG) {
			if (p.getEventType() == XmlPullParser.START_TAG) {
				SoapObject child = new SoapObject(p.getNamespace(), p.getName());
				String value = read(p, child);
				obj.addProperty(child.getName(), child.getPropertyCount() > 0 ? child : value);
			} else {
				text.append(p.getText());
			}
		}
		return text.toString();
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
