// Stand-in for the host's type; not the host.
package com.oracle.determinations.web.platform.eventmodel.events;

public class OnInvestigationEndedEvent {
}
