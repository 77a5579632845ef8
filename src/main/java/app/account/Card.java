package app.account;

import java.io.Serializable;

/**
 * A saved payment card: its id, used to delete it or make it the default, and the last four digits
 * shown for it.
 */
public class Card implements Serializable {
    public String id;
    public String number;

    public Card(String id, String number) {
        this.id = id;
        this.number = number;
    }
}
