// Stand-in for the host's type; not the host.
package com.oracle.determinations.web.platform.eventmodel.handlers;

import com.oracle.determinations.web.platform.eventmodel.events.OnInvestigationEndedEvent;
import com.oracle.determinations.web.platform.plugins.PlatformSessionPlugin;

public interface OnInvestigationEndedEventHandler extends PlatformSessionPlugin {
	void handleEvent(Object sender, OnInvestigationEndedEvent event);
}
