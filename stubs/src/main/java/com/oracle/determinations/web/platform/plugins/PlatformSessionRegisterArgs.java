// Stand-in for the host's type; not the host.
package com.oracle.determinations.web.platform.plugins;

import com.oracle.determinations.web.platform.controller.SessionContext;

public class PlatformSessionRegisterArgs {
	private final SessionContext context;

	public PlatformSessionRegisterArgs(SessionContext context) { this.context = context; }

	public SessionContext getContext() { return context; }
}
