package garvidor.companyapp.training.BaseModel;

import java.util.List;

/**
 * The shape that every list the API answers with shares: its items, each with an id and a title.
 */
public class Ser_List {
    /**
     * showItems reads these in order; each item's title becomes one line of text.
     */
    public List<Item> data;

    public static class Item {
        public String uuid;
        public String title;
    }
}
