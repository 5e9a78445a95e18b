/*
 * Declares two mode codes, 1 and 2, with methods to switch mode and toggle simulated delay.
 */
package in.fenmevan.nearbymerchant.data.repository.mock;

/**
 * 用来模拟DataRepository的行为
 */
public interface DataRepoMockMode {
    int SUCCESS_MODE = 1;
    int ERROR_MODE = 2;

    void successMode();

    void errorMode();

    void netDelayMock(boolean isMock);
}
