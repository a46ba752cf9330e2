/*
 * Converts wallet movements in both directions between the API model and the domain entity. Plain
 * fields are copied as they are. Typed fields (movement type, entity type, date, money and the
 * attached entity) go through small parser objects, and the nested wallet and user go through
 * sibling mappers. Both directions return null for null input, so callers must handle a null
 * result rather than catch an exception. The two nested mappers are built once per mapper instance
 * and reused, while the parsers are created fresh on every call.
 */
package com.belbetec.belbetec.data.datasources.api.entities.mapper;

import com.belbetec.belbetec.data.datasources.api.entities.WalletMovementApi;
import com.belbetec.belbetec.data.datasources.api.entities.customtransformers.money.MoneyApiToMoneyParser;
import com.belbetec.belbetec.data.datasources.api.entities.customtransformers.money.MoneyToMoneyApiParser;
import com.belbetec.belbetec.data.datasources.api.entities.customtransformers.objecttowalletmovemententity.ObjectToWalletMovementEntityParser;
import com.belbetec.belbetec.data.datasources.api.entities.customtransformers.objecttowalletmovemententity.WalletMovementEntityToObjectParser;
import com.belbetec.belbetec.data.datasources.api.entities.customtransformers.timestamptodate.DateToTimestampParser;
import com.belbetec.belbetec.data.datasources.api.entities.customtransformers.timestamptodate.TimestampToDateParser;
import com.belbetec.belbetec.data.datasources.api.entities.customtransformers.walletmovementtype.StringToWalletMovementEntityTypeParser;
import com.belbetec.belbetec.data.datasources.api.entities.customtransformers.walletmovementtype.StringToWalletMovementTypeParser;
import com.belbetec.belbetec.data.datasources.api.entities.customtransformers.walletmovementtype.WalletMovementEntityTypeToStringParser;
import com.belbetec.belbetec.data.datasources.api.entities.customtransformers.walletmovementtype.WalletMovementTypeToStringParser;
import com.belbetec.belbetec.domain.entities.WalletMovement;

public class WalletMovementApiMapper {

    /**
     * Created in the constructor and shared by both transform directions, so one mapper instance
     * converts wallets and users the same way each time.
     */
    private final WalletApiMapper walletApiMapper;
    private final UserSimplifiedApiMapper userSimplifiedApiMapper;

    public WalletMovementApiMapper() {
        walletApiMapper = new WalletApiMapper();
        userSimplifiedApiMapper = new UserSimplifiedApiMapper();
    }

    /**
     * Builds a domain movement only when the API object is non-null; a null argument skips every
     * parser and mapper call and returns null.
     */
    public WalletMovement transform(WalletMovementApi walletMovementApi) {
        WalletMovement walletMovement = null;
        if (walletMovementApi != null) {
            walletMovement = new WalletMovement();
            walletMovement.idd = walletMovementApi.idd;
            walletMovement.entityId = walletMovementApi.entityId;
            // The type and entity type are parsed independently from their own strings, so nothing
            // here checks that they agree with each other or with the entity parsed below.
            walletMovement.type = new StringToWalletMovementTypeParser().parse(walletMovementApi.type);
            walletMovement.entityType = new StringToWalletMovementEntityTypeParser().parse(walletMovementApi.entityType);
            walletMovement.date = new TimestampToDateParser().parse(walletMovementApi.date);
            walletMovement.amountMoney = new MoneyApiToMoneyParser().parse(walletMovementApi.amountMoney);
            walletMovement.title = walletMovementApi.title;
            walletMovement.description = walletMovementApi.description;
            // The nested wallet and user are delegated to the shared mappers, so whatever those
            // mappers return for missing input is stored here unchanged.
            walletMovement.wallet = walletApiMapper.transform(walletMovementApi.wallet);
            walletMovement.user = userSimplifiedApiMapper.transform(walletMovementApi.user);
            // The attached entity goes through its own parser, separate from entityType on the
            // line above, so a mismatch between the two passes through unchecked.
            walletMovement.entity = new ObjectToWalletMovementEntityParser().parse(walletMovementApi.entity);
        }
        return walletMovement;
    }

    /**
     * Mirrors the other direction field by field. Any field added to one direction must also be
     * added here, or a round trip through both transforms will silently drop it.
     */
    public WalletMovementApi transform(WalletMovement walletMovement) {
        WalletMovementApi walletMovementApi = null;
        if (walletMovement != null) {
            walletMovementApi = new WalletMovementApi();
            walletMovementApi.idd = walletMovement.idd;
            walletMovementApi.entityId = walletMovement.entityId;
            walletMovementApi.type = new WalletMovementTypeToStringParser().parse(walletMovement.type);
            walletMovementApi.entityType = new WalletMovementEntityTypeToStringParser().parse(walletMovement.entityType);
            // The domain date is turned back into the timestamp form the API model uses, the
            // inverse of the parser used when reading.
            walletMovementApi.date = new DateToTimestampParser().parse(walletMovement.date);
            walletMovementApi.amountMoney = new MoneyToMoneyApiParser().parse(walletMovement.amountMoney);
            walletMovementApi.title = walletMovement.title;
            walletMovementApi.description = walletMovement.description;
            walletMovementApi.wallet = walletApiMapper.transform(walletMovement.wallet);
            walletMovementApi.user = userSimplifiedApiMapper.transform(walletMovement.user);
            walletMovementApi.entity = new WalletMovementEntityToObjectParser().parse(walletMovement.entity);
        }
        return walletMovementApi;
    }

}
