// Stand-in for the host's type; not the host.
package com.oracle.determinations.interview.engine;

import com.oracle.determinations.interview.engine.data.TransactionResult;
import com.oracle.determinations.interview.engine.data.model.InterviewUserData;
import com.oracle.determinations.interview.engine.plugins.data.DataAdaptorPlugin;
import com.oracle.determinations.interview.engine.screens.InterviewScreen;

public class InterviewSession {
	private final InterviewRulebase rulebase;
	private final DataAdaptorPlugin dataAdaptor;
	private final InterviewUserData data = new InterviewUserData();
	private InterviewScreen nextScreen;

	public InterviewSession(InterviewRulebase rulebase, DataAdaptorPlugin dataAdaptor) {
		this.rulebase = rulebase;
		this.dataAdaptor = dataAdaptor;
	}

	public InterviewRulebase getRulebase() { return rulebase; }

	public DataAdaptorPlugin getDataAdaptor() { return dataAdaptor; }

	public InterviewUserData getData() { return data; }

	/** The screen shown next, as the host sets it; the goal is not used. */
	public InterviewScreen getNextScreen(String goalId) { return nextScreen; }

	public void setNextScreen(InterviewScreen screen) { nextScreen = screen; }

	/** The values join the session's data; null data is refused. */
	public TransactionResult submit(InterviewUserData values) {
		TransactionResult result = new TransactionResult();
		if (values == null) {
			result.getErrors().add("No data to submit");
		} else {
			data.putAll(values);
		}
		return result;
	}
}
