// Stand-in for the host's type; not the host.
package com.oracle.determinations.interview.engine.events.handlers;

import com.oracle.determinations.interview.engine.events.OnCommitEvent;
import com.oracle.determinations.interview.engine.plugins.InterviewSessionPlugin;

public interface OnCommitEventHandler extends InterviewSessionPlugin {
	void handleEvent(Object sender, OnCommitEvent event);
}
