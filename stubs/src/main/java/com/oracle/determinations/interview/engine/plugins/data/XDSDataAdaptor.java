// Stand-in for the host's type; not the host.
package com.oracle.determinations.interview.engine.plugins.data;

import com.oracle.determinations.interview.engine.InterviewRulebase;
import com.oracle.determinations.interview.engine.InterviewSession;
import com.oracle.determinations.interview.engine.SecurityToken;
import com.oracle.determinations.interview.engine.data.model.InterviewUserData;
import com.oracle.determinations.interview.engine.plugins.InterviewSessionPlugin;
import com.oracle.determinations.interview.engine.plugins.InterviewSessionRegisterArgs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.UUID;

/** The host's own data store: one XML file per case in a folder. */
public class XDSDataAdaptor implements DataAdaptorPlugin {
	private final File folder;

	public XDSDataAdaptor(File folder) { this.folder = folder; }

	public InterviewSessionPlugin getInstance(InterviewSessionRegisterArgs args) { return this; }

	public boolean dataAdaptorProvidesCaseID() { return true; }

	public InterviewUserData load(SecurityToken token, String caseID, InterviewRulebase rulebase) {
		File file = new File(folder, caseID + ".xml");
		if (!file.isFile()) {
			return null;
		}
		InterviewUserData data = new InterviewUserData();
		try (InputStream in = new FileInputStream(file)) {
			data.loadFromXML(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return data;
	}

	public String save(SecurityToken token, String caseID, InterviewSession session) {
		String id = caseID == null || caseID.isEmpty() ? UUID.randomUUID().toString() : caseID;
		folder.mkdirs();
		try (OutputStream out = new FileOutputStream(new File(folder, id + ".xml"))) {
			session.getData().storeToXML(out, session.getRulebase().getIdentifier());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return id;
	}
}
