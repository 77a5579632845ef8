// Stand-in for Identity of the Zendesk SDK (zendesk.core; not available here).
package zendesk.core;

public interface Identity {
}
