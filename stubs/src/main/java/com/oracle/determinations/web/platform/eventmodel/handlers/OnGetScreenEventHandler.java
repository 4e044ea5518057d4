// Stand-in for the host's type; not the host.
package com.oracle.determinations.web.platform.eventmodel.handlers;

import com.oracle.determinations.web.platform.eventmodel.events.OnGetScreenEvent;
import com.oracle.determinations.web.platform.plugins.PlatformSessionPlugin;

public interface OnGetScreenEventHandler extends PlatformSessionPlugin {
	void handleEvent(Object sender, OnGetScreenEvent event);
}
