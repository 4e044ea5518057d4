// Stand-in for the host's type; not the host.
package com.oracle.determinations.interview.engine.plugins.data;

import com.oracle.determinations.interview.engine.InterviewRulebase;
import com.oracle.determinations.interview.engine.InterviewSession;
import com.oracle.determinations.interview.engine.SecurityToken;
import com.oracle.determinations.interview.engine.data.model.InterviewUserData;
import com.oracle.determinations.interview.engine.plugins.InterviewSessionPlugin;

public interface DataAdaptorPlugin extends InterviewSessionPlugin {
	boolean dataAdaptorProvidesCaseID();

	InterviewUserData load(SecurityToken token, String caseID, InterviewRulebase rulebase);

	String save(SecurityToken token, String caseID, InterviewSession session);
}
