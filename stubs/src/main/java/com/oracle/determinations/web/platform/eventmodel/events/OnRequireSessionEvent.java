// Stand-in for the host's type; not the host.
package com.oracle.determinations.web.platform.eventmodel.events;

public class OnRequireSessionEvent {
	private final String requestURI;

	public OnRequireSessionEvent(String requestURI) { this.requestURI = requestURI; }

	public String getRequestURI() { return requestURI; }
}
