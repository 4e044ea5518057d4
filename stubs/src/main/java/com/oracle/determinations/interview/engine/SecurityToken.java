// Stand-in for the host's type; not the host.
package com.oracle.determinations.interview.engine;

public interface SecurityToken {
}
