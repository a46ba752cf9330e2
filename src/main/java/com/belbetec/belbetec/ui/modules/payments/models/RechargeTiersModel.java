/*
 * Builds the list of suggested recharge amounts for a country from a deposit tier config that
 * PaymentsRepository returns, fetched with the access token of the current identity. Both public
 * methods fetch the config first and then pass a base amount to the private builder: the minimum
 * deposit, or a balance above it. The builder rounds that base into the first tier and derives
 * each further tier from it. Repository failures reach callers only as DomainError.
 */
package com.belbetec.belbetec.ui.modules.payments.models;

import com.belbetec.belbetec.domain.entities.DepositTierConfig;
import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.error.DomainErrorFactory;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.repository.PaymentsRepository;
import com.belbetec.belbetec.repository.errors.RepositoryError;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RechargeTiersModel {

	private PaymentsRepository paymentsRepository;
	private Identity identity;

	private final static int ROUND_STEP_FOR_TIERS = 10;
	private final static int ROUND_STEP_FOR_FIRST_TIER = 1;

	@Inject
	public RechargeTiersModel(PaymentsRepository paymentsRepository, Identity identity) {
		this.paymentsRepository = paymentsRepository;
		this.identity = identity;
	}

	public List<Money> getDefaultRechargeTiers(Long countryId) throws DomainError {

		DepositTierConfig depositTiersConfig = getDepositTierConfig(countryId);

		return getDinamicRechargeTiersForAmount(depositTiersConfig.getMinDeposit(), depositTiersConfig);
	}

	public List<Money> getRechargeTiers(Long countryId, Money balance) throws DomainError {

		DepositTierConfig depositTiersConfig = getDepositTierConfig(countryId);

		// The balance becomes the base only when it is strictly above the minimum deposit. An
		// equal or lower balance falls back to the minimum.
		if (balance.compareTo(depositTiersConfig.getMinDeposit()) > 0) {
			return getDinamicRechargeTiersForAmount(balance, depositTiersConfig);
		}

		return getDinamicRechargeTiersForAmount(depositTiersConfig.getMinDeposit(), depositTiersConfig);
	}

	private List<Money> getDinamicRechargeTiersForAmount(Money amount, DepositTierConfig depositTiersConfig) {
		List<Money> list = new ArrayList<>();

		// The first tier is the base rounded up with step 1. Every later tier adds its increment
		// to this already rounded value, not to the raw amount, and then rounds up with step 10.
		Money firstStep = amount.roundUp(ROUND_STEP_FOR_FIRST_TIER);
		list.add(firstStep);
		// The result always has one entry more than the config has increments. With no increments
		// it holds only the first tier.
		for (Money increment : depositTiersConfig.getIncrements()) {
			list.add(firstStep.add(increment).roundUp(ROUND_STEP_FOR_TIERS));
		}

		return list;
	}

	private DepositTierConfig getDepositTierConfig(Long countryId) throws DomainError {
		try {
			return paymentsRepository.getDepositTierConfig(countryId, this.identity.getIdentity().getAccessToken());
		} catch (RepositoryError e) {
			// Callers never see RepositoryError; the factory maps it to the DomainError declared
			// by both public methods.
			throw DomainErrorFactory.createFromRepositoryError(e);
		}
	}

}
