// Replacement written for this project, not the real ksoap2 library:
// only the members the app calls. A named element with its child properties in order.
package org.ksoap2.serialization;

import java.util.ArrayList;

public class SoapObject {

	private String namespace;
	private String name;
	private ArrayList<String> names = new ArrayList<String>();
	private ArrayList<Object> values = new ArrayList<Object>();

	public SoapObject(String namespace, String name) {
		this.namespace = namespace;
		this.name = name;
	}

	public String getNamespace() {
		return namespace;
	}

	public String getName() {
		return name;
	}

	public void addProperty(String name, Object value) {
		names.add(name);
		values.add(value);
	}

	public int getPropertyCount() {
		return names.size();
	}

	public String getPropertyName(int index) {
		return names.get(index);
	}

	public Object getProperty(int index) {
		return values.get(index);
	}

	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer(name + "{");
		for (int i = 0; i < names.size(); i++)
			buf.append(names.get(i)).append("=").append(values.get(i)).append("; ");
		return buf.append("}").toString();
	}
}
