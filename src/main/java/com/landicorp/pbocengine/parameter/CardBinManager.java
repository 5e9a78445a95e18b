/*
 * Stores card-number prefixes as plain strings, each serving as its own key, and tells whether a
 * card number starts with any of them. A needUpdate flag is written after the list, and setting
 * it, including on load, immediately rewrites the store.
 */
package com.landicorp.pbocengine.parameter;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class CardBinManager extends BaseParameterManager<String, String> {
    private static CardBinManager instance = new CardBinManager();

    private boolean needUpdate = true;

    private CardBinManager() {
    }

    public static CardBinManager getInstance() {
        return instance;
    }


    /**
     * foreach stops and returns false at the first stored prefix of searchCard, so negating it
     * gives true on a hit; e.g. stored 622848 matches 6228480012345678, and an empty or
     * uninitialized list gives false.
     */
    public boolean hasCard(final String searchCard) {
        return !foreach(new EachHandler<String>() {

            @Override
            public boolean handle(String idRange) {
                return !searchCard.startsWith(idRange);
            }
        });
    }

    @Override
    protected String getParameterId(String parameter) {
        return parameter;
    }

    @Override
    protected String getLogTag() {
        return "CardBinManager";
    }

    @Override
    protected boolean equals(String leftId, String rightId) {
        return leftId.equals(rightId);
    }

    public boolean isNeedUpdate() {
        return needUpdate;
    }

    public void setNeedUpdate(boolean needUpdate) {
        this.needUpdate = needUpdate;
        sync();
    }

    @Override
    protected void syncOtherData(ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.writeObject(isNeedUpdate());
    }

    @Override
    protected void loadOtherData(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        setNeedUpdate((Boolean) objectInputStream.readObject());
    }
}
