package com.lanrivex.sio;

import com.oracle.determinations.interview.engine.InterviewSession;
import com.oracle.determinations.interview.engine.SecurityToken;
import com.oracle.determinations.interview.engine.data.TransactionResult;
import com.oracle.determinations.interview.engine.data.model.InterviewUserData;
import com.oracle.determinations.interview.engine.events.OnCommitEvent;
import com.oracle.determinations.interview.engine.events.handlers.OnCommitEventHandler;
import com.oracle.determinations.interview.engine.plugins.InterviewSessionPlugin;
import com.oracle.determinations.interview.engine.plugins.InterviewSessionRegisterArgs;
import com.oracle.determinations.interview.engine.plugins.data.DataAdaptorPlugin;
import com.oracle.determinations.interview.engine.screens.InterviewScreen;
import com.oracle.determinations.interview.engine.security.BasicSecurityToken;
import com.oracle.determinations.web.platform.controller.SessionContext;
import com.oracle.determinations.web.platform.eventmodel.events.OnGetScreenEvent;
import com.oracle.determinations.web.platform.eventmodel.events.OnInvestigationEndedEvent;
import com.oracle.determinations.web.platform.eventmodel.events.OnRequireSessionEvent;
import com.oracle.determinations.web.platform.eventmodel.handlers.OnGetScreenEventHandler;
import com.oracle.determinations.web.platform.eventmodel.handlers.OnInvestigationEndedEventHandler;
import com.oracle.determinations.web.platform.eventmodel.handlers.OnRequireSessionEventHandler;
import com.oracle.determinations.web.platform.plugins.PlatformSessionPlugin;
import com.oracle.determinations.web.platform.plugins.PlatformSessionRegisterArgs;

import java.util.Arrays;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * This class is registered as the Plugin for the events OnInvestigationEndedEvent, OnGetScreenEvent and OnRequireSessionEvent.
 * There is no requirement for the session to register any session data with the plugin so no InterviewSessionPlugin is supplied either.
 * A plugin instance is only returned for the rulebase "ku_ui_fc".
 */
public class SaveEventTriggers implements
		OnRequireSessionEventHandler,
		OnGetScreenEventHandler,
		OnInvestigationEndedEventHandler,
		OnCommitEventHandler {

		private final String validRegistrationRulebaseName="ku_ui_fc";
		
		private Logger log=null;
		
		public SaveEventTriggers(){
			
			log = Logger.getRootLogger();
			log.info("SaveEventTriggers Parameterless Constructor Called");
		}
		
		public PlatformSessionPlugin getInstance(PlatformSessionRegisterArgs args) {
			log.info("lanriVex SaveEventTriggers: PlatformSessionPlugin getInstance called");
			// The null check must come first; the && stops getRulebase() from being called when
			// there is no interview session yet.
			if (args.getContext().getInterviewSession()!=null
				&& args.getContext().getInterviewSession().getRulebase().getIdentifier().equals(this.validRegistrationRulebaseName) )	{
				log.info("lanriVex SaveEventTriggers: New Save Plugin Returned for: "+args.getContext().getInterviewSession().getRulebase().getIdentifier());
				// A new instance is returned for each matching session, so no handler state is
				// shared between sessions.
				return new SaveEventTriggers();
			}else{
				log.info("lanriVex SaveEventTriggers: Null Save Plugin Returned for: "+(args.getContext().getInterviewSession()!=null
						? args.getContext().getInterviewSession().getRulebase().getIdentifier() : null));
				// Returning null means no platform plugin is registered for this session: any
				// other rulebase, or no interview session.
				return null;
			}
		}

		/**
		 * Always null, so no interview-session plugin is ever registered from this class.
		 */
		public InterviewSessionPlugin getInstance(InterviewSessionRegisterArgs args) {
			log.info("lanriVex SaveEventTriggers: InterviewSessionPlugin getInstance called");
			return null;
		}

		/**
		 * Commit events are not handled; saving is triggered from the screen and investigation end events.
		 */
		public void handleEvent(Object sender, OnCommitEvent event) {
		}

		/**
		 * This method is called when the end of the screen set has been reached.
		 * It just calls the doSaveEvent method
		 */
		public void handleEvent(Object sender, OnInvestigationEndedEvent event) {
			
			log.debug("lanriVex SaveEventTriggers: OnInvestigationEndedEvent Called");
			// The same save logic as per-screen events; the trigger property is read from the next
			// screen.
			doSaveEvent(sender, event);
		}

		/**
		 * This method is run on each separate screen.
		 * It just calls the doSaveEvent method
		 */
		public void handleEvent(Object sender, OnGetScreenEvent event) {
			
			log.debug("lanriVex SaveEventTriggers: OnGetScreenEvent Called");
			doSaveEvent(sender, event);
		}
		
		/**
		 * This method provides the functionality to save a new case and set the caseID correctly but does a save of an exisitng case with a straight save
		 * It looks for a screen property "lanriVexScreenAutoSaveTrigger" and if it has a value of "true" then the session is saved
		 * Currently the event object is ignored.
		 * The Save is done with a new BasicSecurityToken with a security passcode of "".
		 * @param sender the SessionContext of the interview
		 * @param event the triggering event (unused)
		 */
		private void doSaveEvent(Object sender, Object event)
		{
			
			SessionContext currentContext=(SessionContext) sender;
			InterviewSession currentSession=currentContext.getInterviewSession();
			
			//Get the properties off the next screen
			InterviewScreen screen=currentSession.getNextScreen(null);
			// The trigger is read from the screen the session will show next, not from the screen
			// just submitted.
			Map<String, String> sPMap=screen.getProperties();
			
			//Retrieve the lanriVexScreenAutoSaveTrigger String from the screen properties
			String val = sPMap.get("lanriVexScreenAutoSaveTrigger");
			
			log.debug("lanriVex SaveEventTriggers:"+screen.getId()+" lanriVexAutoSaveTrigger "+val);
			
			// Null-safe: a missing property gives null and no save. Any letter case of "true"
			// triggers a save.
			if ("true".equalsIgnoreCase(val)) {				
				SecurityToken token=new BasicSecurityToken("");
				
				String caseID=currentContext.getCaseID();
				
				if (!"".equals(caseID)){			
					currentContext.setCaseID(caseID);
				}
				
				//NOTE: Saves for new or existing cases can be handled differently by different data adaptors.				
				DataAdaptorPlugin dap=currentSession.getDataAdaptor();
				
				try{
					// Only an adaptor that provides case IDs has its save result written back to
					// the context.
					if (dap.dataAdaptorProvidesCaseID()){
						String newCaseID=dap.save(token, currentContext.getCaseID(), currentSession);
						// An empty returned ID keeps the existing case ID, so repeated saves of
						// one case do not clear it.
						if (!"".equals(newCaseID)){
							currentContext.setCaseID(newCaseID);
						}
						log.debug("lanriVex SaveEventTriggers:"+screen.getId()+" newCaseId "+newCaseID);
					}else{	
						dap.save(token, currentContext.getCaseID(), currentSession);	
					}
				}catch (Exception e){
					// The error is logged with its cause and then rethrown, so the save failure
					// still reaches the event caller.
					log.error("lanriVex SaveEventTriggers:Exception Handling "+screen.getId()+": "+e.getMessage());
					log.error("lanriVex SaveEventTriggers:Cause "+e.getCause());
					e.printStackTrace();
					throw e;
				}		 
			}
		}

		/**
		 * Loads the case data through the session's data adaptor and submits it to the interview session.
		 * Warnings and errors of an unsuccessful load are logged.
		 */
		public void handleEvent(Object sender, OnRequireSessionEvent event) {
			
			SessionContext currentContext=(SessionContext) sender;
			
			log.info("OnRequireSessionEvent URI:"+event.getRequestURI()+" Screen Id: "+currentContext.getCurrentScreen().getId());
		
			SecurityToken token=new BasicSecurityToken("");
			InterviewSession currentSession=currentContext.getInterviewSession();

			// Loading uses whatever case ID the context holds at this point.
			InterviewUserData userData=currentSession.getDataAdaptor().load(token, currentContext.getCaseID(), currentContext.getInterviewSession().getRulebase());

			TransactionResult tranResult=currentContext.getInterviewSession().submit(userData);

			// A failed load does not throw; warnings and errors are only logged and the handler
			// returns normally.
			if (!tranResult.isSuccess()) {
				log.debug( "lanriVex SaveEventTriggers: Load Transaction Was UnSuccessful, [xR_E001_Load]");
				if (!tranResult.getWarnings().isEmpty()) {
					log.warn("lanriVex OnRequireSessionEvent Load Warnings: "+ Arrays.toString(tranResult.getWarnings().toArray()));
				}
				if (!tranResult.getErrors().isEmpty()) {
					log.error("lanriVex OnRequireSessionEvent Load Errors: "+ Arrays.toString(tranResult.getErrors().toArray()));
				}
			}else{
				log.debug( "lanriVex SaveEventTriggers: Load Transaction Successful, [xr_I001_Load01]");
			}
		}	

}
