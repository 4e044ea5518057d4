// Example that plays the host's part, on the stand-in, to run the plug-ins from the command line.
package example;

import com.lanrivex.sio.SaveEventTriggers;
import com.lanrivex.sio.lanriVexDataAdaptorWrapper;
import com.oracle.determinations.interview.engine.InterviewRulebase;
import com.oracle.determinations.interview.engine.InterviewSession;
import com.oracle.determinations.interview.engine.data.model.InterviewUserData;
import com.oracle.determinations.interview.engine.plugins.InterviewSessionPlugin;
import com.oracle.determinations.interview.engine.plugins.InterviewSessionRegisterArgs;
import com.oracle.determinations.interview.engine.plugins.data.DataAdaptorPlugin;
import com.oracle.determinations.interview.engine.plugins.data.XDSDataAdaptor;
import com.oracle.determinations.interview.engine.screens.InterviewScreen;
import com.oracle.determinations.web.platform.controller.SessionContext;
import com.oracle.determinations.web.platform.eventmodel.events.OnGetScreenEvent;
import com.oracle.determinations.web.platform.eventmodel.events.OnInvestigationEndedEvent;
import com.oracle.determinations.web.platform.eventmodel.events.OnRequireSessionEvent;
import com.oracle.determinations.web.platform.eventmodel.handlers.OnGetScreenEventHandler;
import com.oracle.determinations.web.platform.eventmodel.handlers.OnInvestigationEndedEventHandler;
import com.oracle.determinations.web.platform.eventmodel.handlers.OnRequireSessionEventHandler;
import com.oracle.determinations.web.platform.plugins.PlatformSessionPlugin;
import com.oracle.determinations.web.platform.plugins.PlatformSessionRegisterArgs;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.BasicConfigurator;

public class RunInterview {
	public static void main(String[] args) {
		BasicConfigurator.configure();
		List<InterviewScreen> screens = new ArrayList<>();
		InterviewUserData answers = new InterviewUserData();
		int i = 3;
		for (; i < args.length && !args[i].equals("--"); i++) {
			String[] screen = args[i].split(":", 2);
			Map<String, String> properties = new HashMap<>();
			for (String property : screen.length > 1 ? screen[1].split(",") : new String[0]) {
				String[] pair = property.split("=", 2);
				properties.put(pair[0], pair[1]);
			}
			screens.add(new InterviewScreen(screen[0], properties));
		}
		for (i++; i < args.length; i++) {
			String[] pair = args[i].split("=", 2);
			answers.put(pair[0], pair[1]);
		}

		InterviewRulebase rulebase = new InterviewRulebase(args[0]);
		InterviewSessionPlugin wrapper = new lanriVexDataAdaptorWrapper().getInstance(new InterviewSessionRegisterArgs());
		DataAdaptorPlugin adaptor = wrapper != null ? (DataAdaptorPlugin) wrapper : new XDSDataAdaptor(new File(args[1]));
		InterviewSession session = new InterviewSession(rulebase, adaptor);
		SessionContext context = new SessionContext(session);
		context.setCaseID(args[2]);
		PlatformSessionPlugin plugin = new SaveEventTriggers().getInstance(new PlatformSessionRegisterArgs(context));

		if (!args[2].isEmpty() && plugin instanceof OnRequireSessionEventHandler) {
			context.setCurrentScreen(screens.get(0));
			((OnRequireSessionEventHandler) plugin).handleEvent(context, new OnRequireSessionEvent("/" + args[0]));
		}
		session.submit(answers);
		for (i = 0; i < screens.size(); i++) {
			session.setNextScreen(screens.get(i));
			if (i < screens.size() - 1 && plugin instanceof OnGetScreenEventHandler) {
				((OnGetScreenEventHandler) plugin).handleEvent(context, new OnGetScreenEvent());
			} else if (i == screens.size() - 1 && plugin instanceof OnInvestigationEndedEventHandler) {
				((OnInvestigationEndedEventHandler) plugin).handleEvent(context, new OnInvestigationEndedEvent());
			}
		}
		System.out.println("Case ID: " + context.getCaseID());
		System.out.println("Data: " + session.getData());
	}
}
