package unnamed;

import com.brarovik.api.SwiperController;
import com.brarovik.service.PinPadService;

/**
 * Runs the PIN entry that SwiperController.showPinDialog set up and reports its result back.
 */
public class PinThread extends Thread {
    private final SwiperController controller;

    public PinThread(SwiperController controller) {
        super("pin");
        this.controller = controller;
    }

    @Override
    public void run() {
        int result = PinPadService.inputPin(SwiperController.getPinType(), SwiperController.getPinCardNo(),
                SwiperController.tradeInfo.getTransAmount(), SwiperController.getPinFormat() == 1);
        controller.getPinCompleted(result);
    }
}
