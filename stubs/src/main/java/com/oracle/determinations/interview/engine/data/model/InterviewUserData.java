// Stand-in for the host's type; not the host.
package com.oracle.determinations.interview.engine.data.model;

import java.util.Properties;

/** A case's answers: attribute to value. */
public class InterviewUserData extends Properties {
}
