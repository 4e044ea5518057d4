/*
 * Implements the data adaptor plugin contract with fixed results: it reports that it supplies no
 * case IDs, and listing, loading and saving each return null without touching the token, case ID,
 * rulebase or session.
 */
package com.lanrivex.sio;

import com.oracle.determinations.interview.engine.InterviewRulebase;
import com.oracle.determinations.interview.engine.InterviewSession;
import com.oracle.determinations.interview.engine.SecurityToken;
import com.oracle.determinations.interview.engine.data.model.InterviewUserData;
import com.oracle.determinations.interview.engine.plugins.InterviewSessionPlugin;
import com.oracle.determinations.interview.engine.plugins.InterviewSessionRegisterArgs;
import com.oracle.determinations.interview.engine.plugins.data.DataAdaptorPlugin;
import com.oracle.determinations.interview.engine.plugins.data.XDSDataAdaptor;
import com.oracle.determinations.web.siebel.SiebelDataAdapter;

import org.apache.log4j.Logger;

public class lanriVexDataAdaptorWrapper implements DataAdaptorPlugin {
	
	private Logger log=null;
		private SiebelDataAdapter siebelPlugin=null;
		private XDSDataAdaptor xdsPlugin=null;
		private DataAdaptorPlugin odbPlugin=null;
		/**
		 * Logs through the root logger, so these messages go to whatever appenders the root logger
		 * has.
		 */
		public lanriVexDataAdaptorWrapper(){
			
			log = Logger.getRootLogger();
			log.info("lanriVexDataAdaptorWrapper Parameterless Constructor Called");
		}

		public InterviewSessionPlugin getInstance(InterviewSessionRegisterArgs args) {
			
			return null;
		}

		@Override
		public boolean dataAdaptorProvidesCaseID() {
			// Returning false sends SaveEventTriggers.doSaveEvent down its plain save branch,
			// which ignores the saved result and keeps the context's case ID.
			return false;
		}

		public String[] listCases(SecurityToken token, InterviewRulebase rulebase) {
			return null;
		}

		@Override
		public InterviewUserData load(SecurityToken token, String caseID,
				InterviewRulebase rulebase) {
			// When this is the session's adaptor, the OnRequireSessionEvent handler passes this
			// null straight to InterviewSession.submit.
			return null;
		}

		@Override
		public String save(SecurityToken token, String caseID, InterviewSession session) {
			return null;
		}



}
