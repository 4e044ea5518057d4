// Stand-in for the host's type; not the host.
package com.oracle.determinations.web.platform.plugins;

public interface PlatformSessionPlugin {
	PlatformSessionPlugin getInstance(PlatformSessionRegisterArgs args);
}
