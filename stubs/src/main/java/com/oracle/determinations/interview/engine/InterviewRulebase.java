// Stand-in for the host's type; not the host.
package com.oracle.determinations.interview.engine;

public class InterviewRulebase {
	private final String identifier;

	public InterviewRulebase(String identifier) { this.identifier = identifier; }

	public String getIdentifier() { return identifier; }
}
