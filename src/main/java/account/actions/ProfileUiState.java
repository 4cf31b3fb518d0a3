package account.actions;

/**
 * What the account details screen asks of ProfileViewModel.onAction: GetAccountDetails,
 * ValidatePhone and the two marketing consent toggles.
 */
public abstract class ProfileUiState {
}
