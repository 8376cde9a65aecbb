package com.wa.sdk.user.model;

/**
 * User center notice data of a character.
 */
public class WAShortUrlResult {
    private final String characterId;

    public WAShortUrlResult(String characterId) {
        this.characterId = characterId;
    }

    public String getCharacterId() {
        return characterId;
    }
}
