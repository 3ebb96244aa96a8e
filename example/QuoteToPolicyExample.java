/*
 * Runs the whole quote-to-policy path against a Spring context loaded from applicationContext.xml
 * and prints each result. It first writes a channel row, makes sure insurer I00002 exists, syncs
 * insurer cities, and adds a city and a user for that channel. Only after those rows exist does it
 * initialise ServiceCache. The vehicle is then stored, updated from the first vehicle description
 * the query returns, and made the user's active vehicle. Quote, precise quote, insure confirmation
 * and order lookup each take the id or code the step before produced. The run ends with a policy
 * status lookup by inner policy number.
 */
import com.alibaba.fastjson.JSON;
import com.welrefen.arthas.domain.dto.atin.OrderInfoDto;
import com.welrefen.arthas.domain.dto.atin.QuotationDto;
import com.welrefen.arthas.domain.model.AtinInsurer;
import com.welrefen.arthas.domain.model.AtinOrderRoles;
import com.welrefen.arthas.domain.model.AtinOriginCity;
import com.welrefen.arthas.domain.model.AtinVehicle;
import com.welrefen.arthas.domain.model.Origin;
import com.welrefen.arthas.domain.model.OriginUser;
import com.welrefen.arthas.mapper.AtinOriginCityMapper;
import com.welrefen.arthas.service.InsuComCityService;
import com.welrefen.arthas.service.InsurerService;
import com.welrefen.arthas.service.OrderService;
import com.welrefen.arthas.service.OriginService;
import com.welrefen.arthas.service.OriginUserService;
import com.welrefen.arthas.service.PolicyStatusService;
import com.welrefen.arthas.service.QuotationService;
import com.welrefen.arthas.service.VehicleService;
import com.welrefen.arthas.service.common.ServiceCache;
import com.welrefen.zeus.dto.vehicle.QueryVehicleResDto;

import java.math.BigDecimal;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Takes one vehicle from quotation through quote and precise quote to an order and its policy
 * status. The deployment rows (a channel, an insurer, the channel's city, a user) are its own.
 */
public class QuoteToPolicyExample {

	public static void main(String[] args) {
		// Try-with-resources closes the context when main ends, whether normally or by exception,
		// so its singletons are destroyed either way.
		try (ClassPathXmlApplicationContext ctx = new ClassPathXmlApplicationContext("applicationContext.xml")) {
			// The channel code changes from run to run. A millisecond clock ending in 12345 gives
			// demo12345, and one ending in 00042 gives demo42, because the remainder is not
			// zero-padded.
			String originCode = "demo" + System.currentTimeMillis() % 100000;
			// A plate given as the first argument wins. Otherwise one is built from the clock: a
			// nanoTime remainder of 23456 gives 粤B33456.
			String licenseNo = args.length > 0 ? args[0] : "粤B" + (10000 + System.nanoTime() % 90000);

			Origin origin = new Origin();
			origin.setCode(originCode);
			origin.setToken("demo-token");
			ctx.getBean(OriginService.class).insert(origin);
			// Inserts insurer I00002 only when no row with that code exists, so repeated runs
			// reuse it instead of adding a duplicate. The city, the quote and the precise quote
			// below all use this code.
			if (ctx.getBean(InsurerService.class).getAll().stream().noneMatch(i -> "I00002".equals(i.getCode()))) {
				AtinInsurer insurer = new AtinInsurer();
				insurer.setCode("I00002");
				insurer.setAbbreviation("示例财险");
				ctx.getBean(InsurerService.class).insert(insurer);
			}
			// Runs once the insurer is in place and before the channel's own city row is added.
			ctx.getBean(InsuComCityService.class).syncInsuComCity();
			AtinOriginCity city = new AtinOriginCity();
			city.setOriginCode(originCode);
			city.setInsuCom("I00002");
			city.setCityCode("440300");
			// Built from a string so the discount is exactly 0.05; a double literal would carry
			// binary rounding.
			city.setDiscount(new BigDecimal("0.05"));
			ctx.getBean(AtinOriginCityMapper.class).insertSelective(city);
			OriginUser user = new OriginUser();
			user.setOriginCode(originCode);
			user.setUniqueId("demo-user");
			user.setOpenid("demo-openid");
			// Later steps pass user.getId() and the user object itself, so this insert has to
			// leave the generated id on the object.
			ctx.getBean(OriginUserService.class).insert(user);
			// Called after every setup insert above, so anything it loads from the database
			// already includes this run's rows.
			ctx.getBean(ServiceCache.class).initServiceCache();

			VehicleService vehicleService = ctx.getBean(VehicleService.class);
			AtinVehicle vehicle = new AtinVehicle();
			vehicle.setLicenseNo(licenseNo);
			vehicle.setFrameNo("LSVAU2180N2183294");
			vehicle.setEngineNo("EA211-734521");
			vehicle.setEnrollDate("2021-03-15");
			vehicle.setBrandName("大众FV7162XATG");
			vehicle.setOwner("张三");
			// Keeps the returned vehicle, not the one built above, because its id is what the
			// later vehicle and quotation calls take.
			vehicle = vehicleService.updateOrInsertVehicle(vehicle, user.getId(), originCode);
			QueryVehicleResDto found = vehicleService.vehicleQuery(vehicle, 0);
			// Takes the first entry of the query's vehicle list. An empty list throws
			// IndexOutOfBoundsException and ends the run before any quote.
			vehicleService.updateByVehicleDesInfoDto(found.getVehicleInfoList().get(0), vehicle);
			// quotePrice below gets no vehicle argument, only the user, so the vehicle is tied to
			// that user here first.
			vehicleService.setActiveVehicleById(vehicle.getId(), user.getId());
			System.out.println("vehicle: " + JSON.toJSONString(vehicle));

			QuotationService quotationService = ctx.getBean(QuotationService.class);
			// Printed only; the quote below does not take this draft.
			QuotationDto draft = quotationService.getQuotationDtoByVehicleId(vehicle.getId());
			System.out.println("quotation draft: " + JSON.toJSONString(draft));
			// Quotes with insurer I00002 for this channel. The returned id feeds
			// preciseQuotePrice, and its queryNo appears in the log.
			QuotationDto quote = quotationService.quotePrice(user.getId(), "I00002", originCode);
			// Both amounts are in fen, so 356000 is printed for a 3560 yuan premium.
			System.out.println("quote " + quote.getQueryNo() + ": premium " + quote.getPremium() + " fen, to pay " + quote.getLuborPremium() + " fen");

			AtinOrderRoles roles = new AtinOrderRoles();
			roles.setApplicantName("张三");
			roles.setApplicantCertNo("440301199001011234");
			roles.setApplicantMobile("13800000000");
			roles.setOwnerName("张三");
			roles.setOwnerCertNo("440301199001011234");
			roles.setPostContact("张三");
			roles.setPostAddress("深圳市南山区科技园1号");
			roles.setPostMobile("13800000000");
			// Sends the order's people with the quote id and returns the new order's id, which
			// every later order call keys on.
			Integer orderId = quotationService.preciseQuotePrice(roles, quote.getId(), user, originCode);
			OrderService orderService = ctx.getBean(OrderService.class);
			// Confirms insurance for the order before its details are read back.
			orderService.insureConfirm(orderId, "");
			OrderInfoDto order = orderService.getOrderInfoDtoByOrderId(orderId);
			System.out.println("order " + orderId + " (" + order.getOrderSn() + "): status " + order.getOrderStatus() + ", sum " + order.getSumAmount() + " fen");

			// getPolicyDto() must be non-null here, because its inner policy number is the key for
			// the status lookup.
			String innerPlcyNo = order.getPolicyDto().getInnerPlcyNo();
			System.out.println("policy status: " + JSON.toJSONString(ctx.getBean(PolicyStatusService.class).policyStatus(innerPlcyNo)));
		}
	}
}
