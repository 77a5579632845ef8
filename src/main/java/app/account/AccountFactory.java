/*
 * Converts API models into account objects: AccountDetails into Account and StripeCardModel into
 * Card, through one lazily created shared instance. Missing required fields come out as
 * IllegalServerResponseException instead of a raw NullPointerException.
 */
package app.account;

import com.renlario.juicenetenterprise.services.api.IllegalServerResponseException;

import api.model.AccountDetails;

import io.swagger.client.model.StripeCardModel;

import static com.google.common.base.Preconditions.checkNotNull;

public class AccountFactory {
    public static AccountFactory instance = null;

    /**
     * Creates the shared instance on the first call and returns that same one afterwards.
     */
    public static AccountFactory getInstance() {
        if (instance == null) {
            instance = new AccountFactory();
        }
        return instance;
    }

    public Account toAccount(AccountDetails account, String stripeId) throws IllegalServerResponseException {
        // A null email makes checkNotNull throw NullPointerException with its message, as does a
        // null account id on toString. The catch below turns either one into
        // IllegalServerResponseException.
        try {
            return new Account(
                    account.getAccountId().toString(),
                    account.getName(),
                    checkNotNull(account.getEmail(), "Email field is missed in AccountDetails response"),
                    account.getName(),
                    account.getFirstName(),
                    account.getLastName(),
                    account.getCurrencyCode(),
                    account.getIdentityId(),
                    stripeId);
        } catch (NullPointerException e) {
            throw new IllegalServerResponseException(e);
        }
    }

    public final Card toCard(StripeCardModel card) throws IllegalServerResponseException {
        try {
            // Both checks run before construction, so no Card is built with a null id or a null
            // last-four value.
            checkNotNull(card.getCardId(), "ID field in card object is missed");
            checkNotNull(card.getLast4Digits(), "Last4 field in card object is missed");
        } catch (Exception e) {
            throw new IllegalServerResponseException(e);
        }
        return new Card(
                card.getCardId(),
                card.getLast4Digits()
        );
    }

}
