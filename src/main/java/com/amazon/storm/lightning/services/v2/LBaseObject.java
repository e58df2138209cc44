/*
 * Holds a string-keyed metadata map for subclasses such as LEvent. The getters hand out the map
 * itself, and setMetaData or the map constructor replace the default ConcurrentHashMap outright.
 */
package com.amazon.storm.lightning.services.v2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LBaseObject {
	
	private Map<String, Object> metaData = new ConcurrentHashMap<String, Object>();

	public LBaseObject() {
	}

	public LBaseObject(Map<String, Object> metaData) {
		this.metaData = metaData;
	}

	public void addMetaData(String key, Object value) {
		this.metaData.put(key, value);
	}
	
	public Object getMetaData(String key) {
		return metaData.get(key);
	}
	
	public void setMetaData( Map<String, Object>  value) {
		this.metaData = value;
	}
	
	public Map<String, Object> getMetaData() {
		return metaData;
	}
}
