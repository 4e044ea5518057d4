package com.lanrivex.sio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.oracle.determinations.interview.engine.InterviewRulebase;
import com.oracle.determinations.interview.engine.InterviewSession;
import com.oracle.determinations.interview.engine.plugins.InterviewSessionRegisterArgs;
import com.oracle.determinations.interview.engine.plugins.data.DataAdaptorPlugin;
import com.oracle.determinations.interview.engine.plugins.data.XDSDataAdaptor;
import com.oracle.determinations.interview.engine.screens.InterviewScreen;
import com.oracle.determinations.web.platform.controller.SessionContext;
import com.oracle.determinations.web.platform.eventmodel.events.OnGetScreenEvent;
import com.oracle.determinations.web.platform.eventmodel.events.OnInvestigationEndedEvent;
import com.oracle.determinations.web.platform.eventmodel.events.OnRequireSessionEvent;
import com.oracle.determinations.web.platform.plugins.PlatformSessionRegisterArgs;

import java.io.File;
import java.io.UncheckedIOException;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SaveEventTriggersTest {
	/**
	 * JUnit gives every test a new, empty folder and deletes it afterwards, so the file-count
	 * assertions start from zero.
	 */
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	/**
	 * Serves only as the factory; the tests call getInstance on it and never send it events.
	 */
	private final SaveEventTriggers registered = new SaveEventTriggers();

	/**
	 * An empty caseID stands for a case not yet saved. A null trigger is allowed because
	 * singletonMap accepts null values, and a null adaptor is used only where no save or load
	 * happens.
	 */
	private SessionContext context(String rulebase, DataAdaptorPlugin adaptor, String caseID, String trigger) {
		InterviewSession session = new InterviewSession(new InterviewRulebase(rulebase), adaptor);
		session.setNextScreen(new InterviewScreen("s1", Collections.singletonMap("lanriVexScreenAutoSaveTrigger", trigger)));
		SessionContext context = new SessionContext(session);
		context.setCurrentScreen(session.getNextScreen(null));
		context.setCaseID(caseID);
		return context;
	}

	private SaveEventTriggers plugin(SessionContext context) {
		// A null from getInstance passes through the cast, which the registration test relies on.
		return (SaveEventTriggers) registered.getInstance(new PlatformSessionRegisterArgs(context));
	}

	@Test
	public void registersOnlyForKuUiFcSessions() {
		// Only the rulebase identifier ku_ui_fc yields an instance, and it must be a new object
		// rather than the factory itself.
		assertNotSame(registered, plugin(context("ku_ui_fc", null, "", null)));
		assertNull(plugin(context("other", null, "", null)));
		// A context without an interview session must give null rather than throw.
		assertNull(plugin(new SessionContext(null)));
		assertNull(registered.getInstance(new InterviewSessionRegisterArgs()));
	}

	@Test
	public void triggeredScreenSavesNewCaseThenKeepsItsId() {
		SessionContext context = context("ku_ui_fc", new XDSDataAdaptor(temp.getRoot()), "", "true");
		plugin(context).handleEvent(context, new OnGetScreenEvent());
		String caseID = context.getCaseID();
		// A fresh instance on the same context must reuse the case ID from the first save, so the
		// same file is overwritten.
		plugin(context).handleEvent(context, new OnGetScreenEvent());
		assertEquals(caseID, context.getCaseID());
		// Exactly one file shows the second event created no new random ID.
		assertArrayEquals(new String[] {caseID + ".xml"}, temp.getRoot().list());
	}

	@Test
	public void investigationEndSavesOnTrueInAnyCaseOnly() {
		SessionContext context = context("ku_ui_fc", new XDSDataAdaptor(temp.getRoot()), "", null);
		plugin(context).handleEvent(context, new OnInvestigationEndedEvent());
		assertEquals(0, temp.getRoot().list().length);

		// Upper-case TRUE must still trigger the save, so the trigger value is compared ignoring
		// case.
		context = context("ku_ui_fc", new XDSDataAdaptor(temp.getRoot()), "", "TRUE");
		plugin(context).handleEvent(context, new OnInvestigationEndedEvent());
		assertTrue(new File(temp.getRoot(), context.getCaseID() + ".xml").isFile());
	}

	@Test
	public void requiredSessionLoadsSavedCaseAndSkipsUnknownOne() {
		// One shared adaptor lets the later load read the folder the save wrote into.
		XDSDataAdaptor adaptor = new XDSDataAdaptor(temp.getRoot());
		SessionContext saved = context("ku_ui_fc", adaptor, "", "true");
		saved.getInterviewSession().getData().put("name", "Ann");
		plugin(saved).handleEvent(saved, new OnGetScreenEvent());

		SessionContext context = context("ku_ui_fc", adaptor, saved.getCaseID(), null);
		plugin(context).handleEvent(context, new OnRequireSessionEvent("/ku_ui_fc"));
		assertEquals("Ann", context.getInterviewSession().getData().get("name"));

		// XDSDataAdaptor.load returns null for a missing file; the session data must stay empty
		// and nothing may be thrown.
		context = context("ku_ui_fc", adaptor, "unknown", null);
		plugin(context).handleEvent(context, new OnRequireSessionEvent("/ku_ui_fc"));
		assertTrue(context.getInterviewSession().getData().isEmpty());
	}

	@Test
	public void wrapperSaveKeepsTheContextsCaseId() {
		SessionContext context = context("ku_ui_fc", new lanriVexDataAdaptorWrapper(), "c1", "true");
		plugin(context).handleEvent(context, new OnGetScreenEvent());
		assertEquals("c1", context.getCaseID());
	}

	@Test(expected = UncheckedIOException.class)
	public void failedSaveReachesTheCaller() throws Exception {
		// newFile makes a regular file, so mkdirs fails quietly and opening the output stream
		// throws an IOException, which the adaptor wraps as UncheckedIOException; handleEvent must
		// not catch it.
		SessionContext context = context("ku_ui_fc", new XDSDataAdaptor(temp.newFile()), "", "true");
		plugin(context).handleEvent(context, new OnGetScreenEvent());
	}
}
