// Stand-in for the host's type; not the host.
package com.oracle.determinations.web.platform.controller;

import com.oracle.determinations.interview.engine.InterviewSession;
import com.oracle.determinations.interview.engine.screens.InterviewScreen;

public class SessionContext {
	private final InterviewSession interviewSession;
	private String caseID = "";
	private InterviewScreen currentScreen;

	public SessionContext(InterviewSession interviewSession) { this.interviewSession = interviewSession; }

	public InterviewSession getInterviewSession() { return interviewSession; }

	public String getCaseID() { return caseID; }

	public void setCaseID(String caseID) { this.caseID = caseID; }

	public InterviewScreen getCurrentScreen() { return currentScreen; }

	public void setCurrentScreen(InterviewScreen screen) { currentScreen = screen; }
}
