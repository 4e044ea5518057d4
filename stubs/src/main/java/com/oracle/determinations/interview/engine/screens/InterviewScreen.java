// Stand-in for the host's type; not the host.
package com.oracle.determinations.interview.engine.screens;

import java.util.Map;

public class InterviewScreen {
	private final String id;
	private final Map<String, String> properties;

	public InterviewScreen(String id, Map<String, String> properties) {
		this.id = id;
		this.properties = properties;
	}

	public String getId() { return id; }

	public Map<String, String> getProperties() { return properties; }
}
