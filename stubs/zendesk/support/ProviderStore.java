// Stand-in for ProviderStore of the Zendesk Support SDK (zendesk.support; not available here).
package zendesk.support;

public interface ProviderStore {

    UploadProvider uploadProvider();

    RequestProvider requestProvider();
}
