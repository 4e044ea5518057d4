// Stand-in for the host's type; not the host.
package com.oracle.determinations.interview.engine.data;

import java.util.ArrayList;
import java.util.List;

public class TransactionResult {
	private final List<String> warnings = new ArrayList<>();
	private final List<String> errors = new ArrayList<>();

	public boolean isSuccess() { return errors.isEmpty(); }

	public List<String> getWarnings() { return warnings; }

	public List<String> getErrors() { return errors; }
}
